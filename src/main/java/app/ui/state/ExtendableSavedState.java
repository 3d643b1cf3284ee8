/*
 * A view saved state that carries, on top of its super state, a map from names to Bundles.
 * writeToParcel writes the super state, the entry count, every key as one string array, then every
 * Bundle as one typed array. The constructor reads these back in the same order, so both methods
 * must change together. CREATOR rebuilds instances, with or without a class loader.
 */
package app.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * SavedState that also stores named {@link Bundle} states.
 */
public class ExtendableSavedState extends androidx.customview.view.AbsSavedState  {
    /**
     * Container for named Bundle objects.
     */
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Creates a new instance of the ExtendableSavedState object.

     * @param parcel the parcel to load state values from
     * @param loader the class loader to use
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The count is read first because both arrays must be sized to it before they can be
        // filled.
        final int count = parcel.readInt();
        final String[] keys = new String[count];
        // The keys are read into an array exactly count long, matching the array writeToParcel
        // wrote.
        parcel.readStringArray(keys);
        final Bundle[] states = new Bundle[count];
        // The Bundles are rebuilt with Bundle.CREATOR in the same index order as the keys, so
        // keys[i] pairs with states[i].
        parcel.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(count);
        for (int i = 0; i < count; i++) {
            // Example: {"a": b1, "b": b2} was written as 2, ["a","b"], [b1,b2] and is rebuilt here
            // as the same two entries; a count of 0 gives an empty map.
            this.states.put(keys[i], states[i]);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The super state goes first because the superclass constructor reads it first when the
        // parcel is restored.
        parcel.writeParcelable(getSuperState(), flags);
        final int count = states.size();
        parcel.writeInt(count);
        final String[] keys = new String[count];
        final Bundle[] states = new Bundle[count];
        // The map is split into parallel key and value arrays by index, so their order matches
        // what the constructor expects.
        for (int i = 0; i < count; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        // Flags of 0 are passed for the Bundles, whatever flags this call received.
        parcel.writeTypedArray(states, 0);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return new StringBuilder()
            .append("ExtendableSavedState")
            .append('{')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append(" states=")
            .append(states)
            .append("}")
            .toString();
    }

    /**
     * Necessary to make the Parcelable cycle work.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
        new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

            // This variant is used when a class loader is supplied, and it passes that loader to
            // the superclass read.
            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
                return new ExtendableSavedState(parcel, loader);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel) {
                // Without a loader, null is passed on.
                return new ExtendableSavedState(parcel, null);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
                return new ExtendableSavedState[size];
            }
        };
}
