/*
 * Lets Android recreate zg instances from a Parcel through zg's Parcel constructor and allocate zg
 * arrays.
 */
package i5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link zg}.
 */
public final class yg implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new zg(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zg[size];
    }
}
