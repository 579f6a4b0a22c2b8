/*
 * Rebuilds Parcelable objects from an android.os.Parcel for a family of types, and the int given
 * to the constructor picks the type for both createFromParcel and newArray. Most types use a
 * tagged layout. An object header yields an end offset, then a loop reads one header int per
 * field, takes its low 16 bits as the field id, reads the value with the matching UnsignedKt
 * helper and skips ids it does not know, and finally the collected values go to the target
 * constructor. The calendar, date validator, month and review cases instead read a fixed sequence
 * of values with no headers, so their read order must match the writer's order exactly. A creator
 * holds no state beyond its id, so one instance can serve any number of parcels.
 */
package com.google.firebase.auth;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.firebase_auth_api.zzahp;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.Month;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.UnsignedKt;

public final class zza implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int classId;

    public zza(int i) {
        this.classId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every case returns directly, so no case falls through into the reads of the next type.
        switch (this.classId) {
            // ActionCodeSettings takes eleven tagged fields. Ids 5 and 7 are booleans, id 9 is an
            // int and the rest are strings.
            case 0:
                // The returned value is the offset where this object's fields end, and it bounds
                // the loop below; every tagged case starts the same way.
                int validateObjectHeader = UnsignedKt.validateObjectHeader(parcel);
                // These are the results for fields that never appear in the parcel: the strings
                // stay null, the two booleans false and the int 0.
                String settingsField1 = null;
                String settingsField2 = null;
                String settingsField3 = null;
                String settingsField4 = null;
                String settingsField6 = null;
                String settingsField8 = null;
                String settingsField10 = null;
                String settingsField11 = null;
                boolean settingsField5 = false;
                boolean settingsField7 = false;
                int settingsField9 = 0;
                // Each pass must consume one whole field, so that the next readInt lands on the
                // following header rather than inside a value.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header as the field id,
                    // while the full header is still handed to the reader for that field.
                    switch ((char) readInt) {
                        case 1:
                            settingsField1 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 2:
                            settingsField2 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 3:
                            settingsField3 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 4:
                            settingsField4 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 5:
                            settingsField5 = UnsignedKt.readBoolean(readInt, parcel);
                            break;
                        case 6:
                            settingsField6 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 7:
                            settingsField7 = UnsignedKt.readBoolean(readInt, parcel);
                            break;
                        case 8:
                            settingsField8 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 9:
                            settingsField9 = UnsignedKt.readInt(readInt, parcel);
                            break;
                        case 10:
                            settingsField10 = UnsignedKt.createString(readInt, parcel);
                            break;
                        case 11:
                            settingsField11 = UnsignedKt.createString(readInt, parcel);
                            break;
                        default:
                            // A field with an unrecognised id is skipped rather than rejected, so
                            // the loop can move on to the next header.
                            UnsignedKt.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                UnsignedKt.ensureAtEnd(validateObjectHeader, parcel);
                // Arguments follow field ids 1 to 11 in order. If an id appears twice, the later
                // value wins because each branch simply overwrites its local, and the order in
                // which ids arrive does not matter.
                return new ActionCodeSettings(settingsField1, settingsField2, settingsField3, settingsField4, settingsField5, settingsField6, settingsField7, settingsField8, settingsField9, settingsField10, settingsField11);
            // Three tagged fields: id 1 is an int, id 2 a ConnectionResult built through its
            // CREATOR, and id 3 a parcelable built through zav.CREATOR. Absent fields stay 0 or
            // null.
            case 1:
                int signInEnd = UnsignedKt.validateObjectHeader(parcel);
                int signInField1 = 0;
                ConnectionResult connectionResult = null;
                zav signInField3 = null;
                while (parcel.dataPosition() < signInEnd) {
                    int signInHeader = parcel.readInt();
                    char c = (char) signInHeader;
                    if (c == 1) {
                        signInField1 = UnsignedKt.readInt(signInHeader, parcel);
                    } else if (c == 2) {
                        connectionResult = (ConnectionResult) UnsignedKt.createParcelable(parcel, signInHeader, ConnectionResult.CREATOR);
                    } else if (c != 3) {
                        UnsignedKt.skipUnknownField(signInHeader, parcel);
                    } else {
                        signInField3 = (zav) UnsignedKt.createParcelable(parcel, signInHeader, zav.CREATOR);
                    }
                }
                UnsignedKt.ensureAtEnd(signInEnd, parcel);
                return new zak(signInField1, connectionResult, signInField3);
            // CalendarConstraints uses a plain sequential layout: three Month values, then the
            // validator, each read with readParcelable and the class loader of its declared type,
            // with no header or end offset.
            case 2:
                Month month = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month secondMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month thirdMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                DateValidatorPointForward dateValidator = (DateValidatorPointForward) parcel.readParcelable(DateValidatorPointForward.class.getClassLoader());
                // The constructor order differs from the read order. For reads m1, m2, m3, v, the
                // call is (m1, m2, v, m3), so the third Month read goes last.
                return new CalendarConstraints(month, secondMonth, dateValidator, thirdMonth);
            case 3:
                // The whole state is a single long read straight from the current position.
                return new DateValidatorPointForward(parcel.readLong());
            case 4:
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument to Month.create and the next int the second.
                return Month.create(parcel.readInt(), parcel.readInt());
            case 5:
                // The PendingIntent is read with the class loader of ReviewInfo, not of
                // PendingIntent.
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
                // The flag is stored as an int, and any nonzero value counts as true: 2 reads as
                // true, 0 as false.
                boolean reviewFlag = parcel.readInt() != 0;
                // Fully qualified because that class shares its simple name with this creator
                // class.
                return new com.google.android.play.core.review.zza(pendingIntent, reviewFlag);
            case 6:
                // Only id 1 is kept, as a string. An empty section leaves it null, and every other
                // id is skipped.
                int githubEnd = UnsignedKt.validateObjectHeader(parcel);
                String githubField1 = null;
                while (parcel.dataPosition() < githubEnd) {
                    int githubHeader = parcel.readInt();
                    if ((char) githubHeader != 1) {
                        UnsignedKt.skipUnknownField(githubHeader, parcel);
                    } else {
                        githubField1 = UnsignedKt.createString(githubHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(githubEnd, parcel);
                return new GithubAuthCredential(githubField1);
            case 7:
                // Two string fields with ids 1 and 2, passed to the constructor in id order.
                int googleEnd = UnsignedKt.validateObjectHeader(parcel);
                String googleField1 = null;
                String googleField2 = null;
                while (parcel.dataPosition() < googleEnd) {
                    int googleHeader = parcel.readInt();
                    char googleId = (char) googleHeader;
                    if (googleId == 1) {
                        googleField1 = UnsignedKt.createString(googleHeader, parcel);
                    } else if (googleId != 2) {
                        UnsignedKt.skipUnknownField(googleHeader, parcel);
                    } else {
                        googleField2 = UnsignedKt.createString(googleHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(googleEnd, parcel);
                return new GoogleAuthCredential(googleField1, googleField2);
            case 8:
                // Three string fields with ids 1 to 3, passed to the constructor in id order; any
                // id above 3 is skipped.
                int tripleEnd = UnsignedKt.validateObjectHeader(parcel);
                String tripleField1 = null;
                String tripleField2 = null;
                String tripleField3 = null;
                while (parcel.dataPosition() < tripleEnd) {
                    int tripleHeader = parcel.readInt();
                    char tripleId = (char) tripleHeader;
                    if (tripleId == 1) {
                        tripleField1 = UnsignedKt.createString(tripleHeader, parcel);
                    } else if (tripleId == 2) {
                        tripleField2 = UnsignedKt.createString(tripleHeader, parcel);
                    } else if (tripleId != 3) {
                        UnsignedKt.skipUnknownField(tripleHeader, parcel);
                    } else {
                        tripleField3 = UnsignedKt.createString(tripleHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(tripleEnd, parcel);
                return new zzan(tripleField1, tripleField2, tripleField3);
            case 9:
                // Phone credential fields use ids 1, 2, 4, 5 and 6. Id 3 has no branch here, so it
                // is skipped like any unknown id.
                int phoneEnd = UnsignedKt.validateObjectHeader(parcel);
                String phoneField1 = null;
                String phoneField2 = null;
                String phoneField4 = null;
                String phoneField6 = null;
                boolean phoneField5 = false;
                while (parcel.dataPosition() < phoneEnd) {
                    int phoneHeader = parcel.readInt();
                    char phoneId = (char) phoneHeader;
                    if (phoneId == 1) {
                        phoneField1 = UnsignedKt.createString(phoneHeader, parcel);
                    } else if (phoneId == 2) {
                        phoneField2 = UnsignedKt.createString(phoneHeader, parcel);
                    } else if (phoneId == 4) {
                        phoneField4 = UnsignedKt.createString(phoneHeader, parcel);
                    } else if (phoneId == 5) {
                        phoneField5 = UnsignedKt.readBoolean(phoneHeader, parcel);
                    } else if (phoneId != 6) {
                        UnsignedKt.skipUnknownField(phoneHeader, parcel);
                    } else {
                        phoneField6 = UnsignedKt.createString(phoneHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(phoneEnd, parcel);
                // The string at id 6 comes before the boolean at id 5, so the argument order is
                // ids 1, 2, 4, 6, 5.
                return new PhoneAuthCredential(phoneField1, phoneField2, phoneField4, phoneField6, phoneField5);
            case 10:
                // Ids 1, 2 and 4 are strings and id 3 is a long that stays 0 when absent.
                int phoneInfoEnd = UnsignedKt.validateObjectHeader(parcel);
                String phoneInfoField1 = null;
                String phoneInfoField2 = null;
                String phoneInfoField4 = null;
                long phoneInfoField3 = 0;
                while (parcel.dataPosition() < phoneInfoEnd) {
                    int phoneInfoHeader = parcel.readInt();
                    char phoneInfoId = (char) phoneInfoHeader;
                    if (phoneInfoId == 1) {
                        phoneInfoField1 = UnsignedKt.createString(phoneInfoHeader, parcel);
                    } else if (phoneInfoId == 2) {
                        phoneInfoField2 = UnsignedKt.createString(phoneInfoHeader, parcel);
                    } else if (phoneInfoId == 3) {
                        phoneInfoField3 = UnsignedKt.readLong(phoneInfoHeader, parcel);
                    } else if (phoneInfoId != 4) {
                        UnsignedKt.skipUnknownField(phoneInfoHeader, parcel);
                    } else {
                        phoneInfoField4 = UnsignedKt.createString(phoneInfoHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(phoneInfoEnd, parcel);
                // The long from id 3 is the first argument, followed by the strings from ids 1, 2
                // and 4.
                return new PhoneMultiFactorInfo(phoneInfoField3, phoneInfoField1, phoneInfoField2, phoneInfoField4);
            case 11:
                // A single string at id 1, with the same one-field shape as the GitHub and
                // Facebook cases.
                int playGamesEnd = UnsignedKt.validateObjectHeader(parcel);
                String playGamesField1 = null;
                while (parcel.dataPosition() < playGamesEnd) {
                    int playGamesHeader = parcel.readInt();
                    if ((char) playGamesHeader != 1) {
                        UnsignedKt.skipUnknownField(playGamesHeader, parcel);
                    } else {
                        playGamesField1 = UnsignedKt.createString(playGamesHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(playGamesEnd, parcel);
                return new PlayGamesAuthCredential(playGamesField1);
            case 12:
                // Ids 1 and 2 are strings, id 3 a long that defaults to 0, and id 4 a parcelable
                // built through zzahp.CREATOR. The constructor takes them in id order.
                int totpEnd = UnsignedKt.validateObjectHeader(parcel);
                String totpField1 = null;
                String totpField2 = null;
                zzahp totpField4 = null;
                long totpField3 = 0;
                while (parcel.dataPosition() < totpEnd) {
                    int totpHeader = parcel.readInt();
                    char totpId = (char) totpHeader;
                    if (totpId == 1) {
                        totpField1 = UnsignedKt.createString(totpHeader, parcel);
                    } else if (totpId == 2) {
                        totpField2 = UnsignedKt.createString(totpHeader, parcel);
                    } else if (totpId == 3) {
                        totpField3 = UnsignedKt.readLong(totpHeader, parcel);
                    } else if (totpId != 4) {
                        UnsignedKt.skipUnknownField(totpHeader, parcel);
                    } else {
                        totpField4 = (zzahp) UnsignedKt.createParcelable(parcel, totpHeader, zzahp.CREATOR);
                    }
                }
                UnsignedKt.ensureAtEnd(totpEnd, parcel);
                return new TotpMultiFactorInfo(totpField1, totpField2, totpField3, totpField4);
            case 13:
                // Two string fields with ids 1 and 2, passed to the constructor in id order.
                int twitterEnd = UnsignedKt.validateObjectHeader(parcel);
                String twitterField1 = null;
                String twitterField2 = null;
                while (parcel.dataPosition() < twitterEnd) {
                    int twitterHeader = parcel.readInt();
                    char twitterId = (char) twitterHeader;
                    if (twitterId == 1) {
                        twitterField1 = UnsignedKt.createString(twitterHeader, parcel);
                    } else if (twitterId != 2) {
                        UnsignedKt.skipUnknownField(twitterHeader, parcel);
                    } else {
                        twitterField2 = UnsignedKt.createString(twitterHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(twitterEnd, parcel);
                return new TwitterAuthCredential(twitterField1, twitterField2);
            case 14:
                // Profile change fields start at id 2: ids 2 and 3 are strings, ids 4 and 5
                // booleans. Id 1 and anything above 5 are skipped.
                int profileEnd = UnsignedKt.validateObjectHeader(parcel);
                String profileField2 = null;
                boolean profileField4 = false;
                boolean profileField5 = false;
                String profileField3 = null;
                while (parcel.dataPosition() < profileEnd) {
                    int profileHeader = parcel.readInt();
                    char profileId = (char) profileHeader;
                    if (profileId == 2) {
                        profileField2 = UnsignedKt.createString(profileHeader, parcel);
                    } else if (profileId == 3) {
                        profileField3 = UnsignedKt.createString(profileHeader, parcel);
                    } else if (profileId == 4) {
                        profileField4 = UnsignedKt.readBoolean(profileHeader, parcel);
                    } else if (profileId != 5) {
                        UnsignedKt.skipUnknownField(profileHeader, parcel);
                    } else {
                        profileField5 = UnsignedKt.readBoolean(profileHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(profileEnd, parcel);
                // Arguments follow id order 2, 3, 4, 5 even though the locals are declared in
                // another order.
                return new UserProfileChangeRequest(profileField2, profileField3, profileField4, profileField5);
            case 15:
                // No field is kept: every header goes to skipUnknownField, so the section is
                // consumed whatever it holds and the token is built with no data.
                int tokenEnd = UnsignedKt.validateObjectHeader(parcel);
                while (parcel.dataPosition() < tokenEnd) {
                    UnsignedKt.skipUnknownField(parcel.readInt(), parcel);
                }
                UnsignedKt.ensureAtEnd(tokenEnd, parcel);
                return new PhoneAuthProvider$ForceResendingToken();
            case 16:
                // Seven fields: id 4 is a parcelable built through zzahr.CREATOR and the other six
                // are strings. The constructor takes all seven in id order 1 to 7.
                int recordEnd = UnsignedKt.validateObjectHeader(parcel);
                String recordField1 = null;
                String recordField2 = null;
                String recordField3 = null;
                zzahr recordField4 = null;
                String recordField5 = null;
                String recordField6 = null;
                String recordField7 = null;
                while (parcel.dataPosition() < recordEnd) {
                    int recordHeader = parcel.readInt();
                    switch ((char) recordHeader) {
                        case 1:
                            recordField1 = UnsignedKt.createString(recordHeader, parcel);
                            break;
                        case 2:
                            recordField2 = UnsignedKt.createString(recordHeader, parcel);
                            break;
                        case 3:
                            recordField3 = UnsignedKt.createString(recordHeader, parcel);
                            break;
                        case 4:
                            recordField4 = (zzahr) UnsignedKt.createParcelable(parcel, recordHeader, zzahr.CREATOR);
                            break;
                        case 5:
                            recordField5 = UnsignedKt.createString(recordHeader, parcel);
                            break;
                        case 6:
                            recordField6 = UnsignedKt.createString(recordHeader, parcel);
                            break;
                        case 7:
                            recordField7 = UnsignedKt.createString(recordHeader, parcel);
                            break;
                        default:
                            UnsignedKt.skipUnknownField(recordHeader, parcel);
                            break;
                    }
                }
                UnsignedKt.ensureAtEnd(recordEnd, parcel);
                return new zze(recordField1, recordField2, recordField3, recordField4, recordField5, recordField6, recordField7);
            case 17:
                // Ids 1 to 4 are strings and id 5 a boolean that stays false when absent; the
                // constructor takes them in id order.
                int emailEnd = UnsignedKt.validateObjectHeader(parcel);
                String emailField1 = null;
                String emailField2 = null;
                String emailField3 = null;
                String emailField4 = null;
                boolean emailField5 = false;
                while (parcel.dataPosition() < emailEnd) {
                    int emailHeader = parcel.readInt();
                    char emailId = (char) emailHeader;
                    if (emailId == 1) {
                        emailField1 = UnsignedKt.createString(emailHeader, parcel);
                    } else if (emailId == 2) {
                        emailField2 = UnsignedKt.createString(emailHeader, parcel);
                    } else if (emailId == 3) {
                        emailField3 = UnsignedKt.createString(emailHeader, parcel);
                    } else if (emailId == 4) {
                        emailField4 = UnsignedKt.createString(emailHeader, parcel);
                    } else if (emailId != 5) {
                        UnsignedKt.skipUnknownField(emailHeader, parcel);
                    } else {
                        emailField5 = UnsignedKt.readBoolean(emailHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(emailEnd, parcel);
                return new EmailAuthCredential(emailField1, emailField2, emailField3, emailField4, emailField5);
            case 18:
                // A single string at id 1; all other ids are skipped.
                int facebookEnd = UnsignedKt.validateObjectHeader(parcel);
                String facebookField1 = null;
                while (parcel.dataPosition() < facebookEnd) {
                    int facebookHeader = parcel.readInt();
                    if ((char) facebookHeader != 1) {
                        UnsignedKt.skipUnknownField(facebookHeader, parcel);
                    } else {
                        facebookField1 = UnsignedKt.createString(facebookHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(facebookEnd, parcel);
                return new FacebookAuthCredential(facebookField1);
            // Any id not matched above, such as 19 or -1, lands here. Only field 2 is read, as a
            // Bundle; id 1 and every other id are skipped, so without field 2 RemoteMessage gets a
            // null bundle.
            default:
                int messageEnd = UnsignedKt.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < messageEnd) {
                    int messageHeader = parcel.readInt();
                    if ((char) messageHeader != 2) {
                        UnsignedKt.skipUnknownField(messageHeader, parcel);
                    } else {
                        bundle = UnsignedKt.createBundle(messageHeader, parcel);
                    }
                }
                UnsignedKt.ensureAtEnd(messageEnd, parcel);
                return new RemoteMessage(bundle);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Allocates an array of length i whose element type is chosen by the same id as in
        // createFromParcel; elements start null, and a negative i throws
        // NegativeArraySizeException.
        switch (this.classId) {
            case 0:
                return new ActionCodeSettings[i];
            case 1:
                return new zak[i];
            case 2:
                return new CalendarConstraints[i];
            case 3:
                return new DateValidatorPointForward[i];
            case 4:
                return new Month[i];
            case 5:
                return new ReviewInfo[i];
            case 6:
                return new GithubAuthCredential[i];
            case 7:
                return new GoogleAuthCredential[i];
            case 8:
                return new zzan[i];
            case 9:
                return new PhoneAuthCredential[i];
            case 10:
                return new PhoneMultiFactorInfo[i];
            case 11:
                return new PlayGamesAuthCredential[i];
            case 12:
                return new TotpMultiFactorInfo[i];
            case 13:
                return new TwitterAuthCredential[i];
            case 14:
                return new UserProfileChangeRequest[i];
            case 15:
                return new PhoneAuthProvider$ForceResendingToken[i];
            case 16:
                return new zze[i];
            case 17:
                return new EmailAuthCredential[i];
            case 18:
                return new FacebookAuthCredential[i];
            default:
                // Ids outside 0 to 18 share this array type, matching the default branch of
                // createFromParcel.
                return new RemoteMessage[i];
        }
    }
}
