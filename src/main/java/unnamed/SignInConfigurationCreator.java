/*
 * Rebuilds a sign-in configuration from a parcel by reading tagged fields until the object's end:
 * field 2 is a string, and field 5 is a GoogleSignInOptions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel p)
    {
        String s = null;
        GoogleSignInOptions options = null;

        // The returned value is the end position of this object's data, and the loop reads field
        // headers until it reaches it.
        int validate = ParcelReader.validateObjectHeader(p);
        while (p.dataPosition() < validate)
        {
            int pos = p.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; the whole header
            // is passed to each reader.
            switch ((char)pos)
            {
                case 2:
                {
                    s = ParcelReader.createString(pos, p);
                    break;
                }
                case 5:
                {
                    options = ParcelReader.createParcelable(p, pos, GoogleSignInOptions.CREATOR);
                    break;
                }
                default:
                {
                    // Fields other than 2 and 5 are skipped, so extra fields still parse. An
                    // absent field leaves s or options null.
                    ParcelReader.skipUnknownField(pos, p);
                    break;
                }
            }
        }

        // Checks that reading stopped exactly at the end position.
        ParcelReader.ensureAtEnd(validate, p);
        return new SignInConfiguration(s, options);
    }

    @Override
    public final Object[] newArray(int size)
    {
        SignInConfiguration[] result = new SignInConfiguration[size];
        return result;
    }
}
