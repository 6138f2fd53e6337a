/*
 * Creates the share view and calls its methods by reflection, naming only the class and the
 * methods; any reflective failure yields null instead of an exception.
 */
package com.jh.autoconfigcomponent.utils;

import android.content.Context;
import android.view.View;

import com.jh.publicshareinterface.interfaces.IShareToOthersView;

/** Reaches the share component by reflection, so that the app builds without it. */
public class ShareReflection {
	/** The share component's view class: the app has sharing only when it is there. */
	public static String shareViewClass = "com.jh.publicshare.view.ShareToOthersView";

	/** A new share view, or null when the share component is absent. */
	public static IShareToOthersView newInstanceShareToOthersView(Context context) {
		try {
			// The class needs a public constructor that takes a Context.
			return (IShareToOthersView) Class.forName(shareViewClass).getConstructor(Context.class).newInstance(context);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public static void executeSetTitlesAndSetTextSizeAndSetTextColor(IShareToOthersView view, String title, int size, int color) {
		// The parameter types must match the declared ones exactly, primitive int included.
		invoke(view, "setTitlesAndSetTextSizeAndSetTextColor", new Class<?>[] {String.class, int.class, int.class}, title, size, color);
	}

	public static View.OnClickListener getOnClickListenerComeFromSetting(IShareToOthersView view) {
		return (View.OnClickListener) invoke(view, "getOnClickListenerComeFromSetting", new Class<?>[0]);
	}

	private static Object invoke(Object view, String name, Class<?>[] types, Object... args) {
		try {
			// getMethod finds public methods only, inherited ones included. An exception thrown
			// inside the method also ends here as null. view must not be null.
			return view.getClass().getMethod(name, types).invoke(view, args);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
