/*
 * Adapts a Kotlin Function1 callback into one of three fixed calls, chosen by the kind code given
 * at construction, passing the stored target and the invoked argument.
 */
package com.selrino.provider.socket;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.selrino.provider.data.model.config.AppConfiguration;
import com.selrino.provider.data.model.user.User;
import com.selrino.provider.utils.WidgetUtil;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
	public final int kind;
	public final Object target;

	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object msg) {
		// Any kind other than 0 or 1 takes the default branch; a target or argument of the wrong
		// type fails with ClassCastException.
		switch (kind) {
			case 0: return SocketInteractor.assignUser((SocketInteractor) target, (User) msg);
			case 1: return WidgetUtil.showSandboxToast((Context) target, (String) msg);
			default: return WidgetUtil.openStoreAndTerminate((AppCompatActivity) target, (AppConfiguration) msg);
		}
	}
}
