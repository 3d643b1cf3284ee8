package app.melmelio.ui;

import com.valrelin.melmelio.Save_Photo_Activity;

public class SavePhotoInterstitialListener extends c.c.b.a.a.c_2 {

    public SavePhotoInterstitialListener(Save_Photo_Activity activity) {
    }

    @Override
    public void s(int errorCode) {
    }

}
