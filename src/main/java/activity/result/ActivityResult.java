package activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;
    public static final Creator<ActivityResult> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        Intent intent = this.data;
        dest.writeInt(this.resultCode);
        dest.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(dest, i);
        }
    }

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel parcel) {
        Object obj = null;
        this.resultCode = parcel.readInt();
        if (parcel.readInt() != 0) {
            obj = Intent.CREATOR.createFromParcel(parcel);
        }
        this.data = (Intent) obj;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 and 0 are shown as the Activity constant names, and any other code is shown as a
        // number.
        String str = i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK";
        sb.append(str);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
