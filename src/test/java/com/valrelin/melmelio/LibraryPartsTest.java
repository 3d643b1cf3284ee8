/*
 * Tests three small UI helpers on their own: ExtendableSavedState's round trip through a Parcel,
 * RevealEndListener on a circular-reveal layout, and DismissOnStopDialogFragment closing its
 * dialog when the activity stops.
 */
package com.valrelin.melmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.animation.ValueAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.melmelio.ui.DismissOnStopDialogFragment;
import app.ui.animation.RevealEndListener;
import app.ui.state.ExtendableSavedState;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void savedStateKeepsNamedBundlesThroughAParcel() {
        // A hand-built parcel that CREATOR reads as an empty state: a null super state, zero
        // entries, then empty key and bundle arrays, written in the order createFromParcel reads
        // them.
        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        empty.writeInt(0);
        empty.writeStringArray(new String[0]);
        empty.writeTypedArray(new Bundle[0], 0);
        // Rewinds to the start so reading begins at the first value written.
        empty.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(empty);
        Bundle first = new Bundle();
        first.putString("k", "one");
        Bundle second = new Bundle();
        second.putInt("n", 2);
        state.states.put("first", first);
        state.states.put("second", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Uses the ClassLoaderCreator overload so the bundles are read with this test's class
        // loader.
        ExtendableSavedState copy = ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(parcel, getClass().getClassLoader());

        // Both named bundles and their values have to survive writeToParcel followed by
        // createFromParcel.
        assertEquals(2, copy.states.size());
        assertEquals("one", copy.states.get("first").getString("k"));
        assertEquals(2, copy.states.get("second").getInt("n"));
        // A null super state has to come back as AbsSavedState.EMPTY_STATE.
        assertEquals(AbsSavedState.EMPTY_STATE, copy.getSuperState());
    }

    @Test
    public void revealRadiusBecomesUnboundedWhenTheAnimationEnds() {
        CircularRevealFrameLayout target = new CircularRevealFrameLayout(Robolectric.setupActivity(Main_Activity.class));
        // Lays the view out at 100 x 100 so the reveal has bounds for its corner distance: from
        // centre (10, 10) the farthest corner is (100, 100).
        target.layout(0, 0, 100, 100);
        target.setRevealInfo(new CircularRevealWidget.RevealInfo(10f, 10f, 5f));

        // The animator is only an argument for the callback and is never started.
        new RevealEndListener(null, target).onAnimationEnd(ValueAnimator.ofFloat(0f, 1f));

        // An unbounded radius reads back as the distance to the farthest corner: fully revealed.
        assertEquals(Math.hypot(90, 90), target.getRevealInfo().radius, 0.01);
        // The centre is kept; only the radius changes.
        assertEquals(10f, target.getRevealInfo().centerX, 0f);
    }

    @Test
    public void dialogIsDismissedWhenTheScreenStops() {
        ActivityController<DismissOnStopDialogFragment> controller = Robolectric.buildActivity(DismissOnStopDialogFragment.class).setup();
        DismissOnStopDialogFragment activity = controller.get();
        // Shown before the stop, so the check below tests dismissal rather than a dialog that
        // never opened.
        activity.dialog = new AlertDialog.Builder(activity).setMessage("m").show();
        assertTrue(activity.dialog.isShowing());

        // Pause and then stop follow the lifecycle order an activity goes through, and the dialog
        // has to be closed after stop.
        controller.pause().stop();

        assertFalse(activity.dialog.isShowing());
    }
}
