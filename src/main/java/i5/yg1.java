/*
 * Rebuilds an xg1 from a Parcel. It gets the end position from a5.c_2.p, then reads tagged fields
 * until that position, filling six ints and one string by id and skipping ids it does not know.
 * Fields missing from the parcel keep their defaults of 0 or null.
 */
package i5;

import android.os.Parcel;
import android.os.Parcelable;

public final class yg1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a5.c_2.p(parcel);
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        String field5 = null;
        int field6 = 0;
        int field7 = 0;
        while (parcel.dataPosition() < end) {
            // The full header int is handed to the readers, while the (char) cast keeps only its
            // low 16 bits to pick the case, so a header of 0x00040005 selects case 5.
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    field1 = a5.c_2.l(parcel, readInt);
                    break;
                case 2:
                    field2 = a5.c_2.l(parcel, readInt);
                    break;
                case 3:
                    field3 = a5.c_2.l(parcel, readInt);
                    break;
                case 4:
                    field4 = a5.c_2.l(parcel, readInt);
                    break;
                case 5:
                    field5 = a5.c_2.d(parcel, readInt);
                    break;
                case 6:
                    field6 = a5.c_2.l(parcel, readInt);
                    break;
                case 7:
                    field7 = a5.c_2.l(parcel, readInt);
                    break;
                default:
                    // Unknown ids are passed to o so that reading can continue past them to the
                    // next header.
                    a5.c_2.o(parcel, readInt);
                    break;
            }
        }
        // Reached once the read position is no longer before end, and end is passed to i along
        // with the parcel.
        a5.c_2.i(parcel, end);
        return new xg1(field1, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new xg1[size];
    }
}
