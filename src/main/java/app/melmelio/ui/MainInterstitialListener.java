package app.melmelio.ui;

import com.valrelin.melmelio.Main_Activity;

public class MainInterstitialListener extends c.c.b.a.a.c_2 {

    public MainInterstitialListener(Main_Activity activity) {
    }

    @Override
    public void s(int errorCode) {
    }

}
