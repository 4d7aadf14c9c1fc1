// Stand-in for RongIM's ParcelUtils (io.rong.common), which no registry serves.
// Writes and reads nullable values to a Parcel: a flag int (1 present, 0 null), then the value.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String obj) {
        if (obj != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(obj);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Long obj) {
        if (obj != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeLong(obj);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Integer obj) {
        if (obj != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeInt(obj);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T model) {
        if (model != null) {
            out.writeInt(EXIST_SEPARATOR);
            model.writeToParcel(out, 0);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends List<?>> void writeListToParcel(Parcel out, T collection) {
        if (collection != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeList(collection);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readString() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readLong() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readInt() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        try {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) cls.getField("CREATOR").get(null);
            return cls.cast(creator.createFromParcel(in));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No CREATOR on " + cls.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        List<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }
}
