/*
 * Supplies the Cast framework's options: a CastOptions built around the receiver application id,
 * with no additional session providers.
 */
package com.app.tortanex

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

@Keep
public class CastOptionsProvider : OptionsProvider {
	override fun getCastOptions(context: Context): CastOptions {
		val receiverApplicationId = "YOUR_RECEIVER_APP_ID"
		return CastOptions.Builder().setReceiverApplicationId(receiverApplicationId).build()
	}

	/**
	 * Returning null registers no session providers beyond the framework's defaults.
	 */
	override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
		return null
	}
}
