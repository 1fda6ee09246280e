/*
 * Immutable holder of two integers and a check over Resources, all set once by the constructor.
 * The static block creates one nested a_2 instance and keeps no reference to it.
 */
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class q0_2 {

	public final int a;
	public final int b;
	public final Function1<Resources, Boolean> c;

	static {
		new a_2();
	}

	public q0_2(int screenWidth, int screenHeight, Function1 check) {
		this.a = screenWidth;
		this.b = screenHeight;
		this.c = check;
	}

	public static final class a_2 {
	}
}
