package app.melmelio.ui;

import com.valrelin.melmelio.Save_Photo_Activity;

public class SavePhotoAdListener extends c.c.b.a.a.r.a_2 {

    public SavePhotoAdListener(Save_Photo_Activity activity) {
    }

    @Override
    public void a() {
    }
}
