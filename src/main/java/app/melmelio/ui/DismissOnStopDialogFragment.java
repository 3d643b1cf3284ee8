package app.melmelio.ui;

public class DismissOnStopDialogFragment extends b.a.c.h_2 {
    public b.a.c.g_2 dialog;

    /**
     * Dismisses the dialog when the fragment stops; the field may never be assigned, so null is
     * checked.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
