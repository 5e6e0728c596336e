/*
 * Pairs an activity's integer result code with its optional returned Intent, and writes that pair
 * to a Parcel and rebuilds it in the same field order.
 */
package androidx.activity.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;
    /**
     * Rebuilds instances through the Parcel constructor, so it reads exactly what writeToParcel
     * wrote.
     */
    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {

        @Override
        public ActivityResult createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.resultCode);
        // A 0 or 1 flag goes before the Intent, so the reader knows whether an Intent follows and
        // a null Intent adds nothing more.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, i);
        }
    }

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // Reads the result code, then the flag; a nonzero flag means an Intent follows, otherwise
        // data stays null.
        this.data = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        // RESULT_OK and RESULT_CANCELED are shown by name, and any other code as a number.
        sb.append(resultCode != Activity.RESULT_OK ? resultCode != Activity.RESULT_CANCELED
                ? String.valueOf(resultCode) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
