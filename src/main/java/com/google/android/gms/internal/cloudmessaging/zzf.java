/*
 * Handles incoming binder transactions for the register-callback interface. Transaction code 1 is
 * unpacked into a Status, a string and an ApiMetadata, read in that order, and passed to zzb. Any
 * other code is reported as unhandled by returning false.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;

import unnamed.UrlBuilder;

public abstract class zzf extends zzb implements zzg {
    public zzf() {
        super("com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    @Override
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) {
        if (code == 1) {
            Status status = (Status) zzc.zza(parcel, Status.CREATOR);
            String value = parcel.readString();
            ApiMetadata apiMetadata = (ApiMetadata) zzc.zza(parcel, ApiMetadata.CREATOR);

            int unread = parcel.dataAvail();
            if (unread > 0) {
                // The builder is sized to the digit count of the unread size plus 45, which is the
                // length of the fixed prefix; for 12 leftover bytes that is 2 + 45 = 47
                // characters.
                String message = UrlBuilder.concat(new StringBuilder(String.valueOf(unread).length() + 45), "Parcel data not fully consumed, unread size: ", unread);
                throw new BadParcelableException(message);
            }

            this.zzb(status, value, apiMetadata);
            return true;
        }
        return false;
    }
}
