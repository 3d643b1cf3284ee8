package app.melmelio.ui;

import com.valrelin.melmelio.Main_Activity;

public class MainAdListener extends c.c.b.a.a.r.a_2 {

    public MainAdListener(Main_Activity activity) {
    }

    @Override
    public void a() {
    }
}
