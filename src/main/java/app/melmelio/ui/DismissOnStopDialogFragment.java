package app.melmelio.ui;

public class DismissOnStopDialogFragment extends androidx.appcompat.app.AppCompatActivity {
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Dismisses the dialog when the screen stops; the field may never be assigned, so null is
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
