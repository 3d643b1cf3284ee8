/*
 * Dialog button handler that asks for one runtime permission on behalf of Edit_Square_Activity.
 */
package app.melmelio.ui;

import android.content.DialogInterface;

import com.valrelin.melmelio.Edit_Square_Activity;

/**
 * A {@link DialogInterface.OnClickListener} triggering a request for a permission.
 */
public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final Edit_Square_Activity activity;
    public final String permission;
    public final int requestCode;

    public PermissionRequestListener(Edit_Square_Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button triggers the request. The result comes back to Edit_Square_Activity's
        // onRequestPermissionsResult tagged with requestCode, so that code must match the one the
        // activity checks.
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }

}
