package com.melvaren.enpi.mytracks.utilities;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animations built in code for the panels and for refused input fields.
 */
public class Animations
{
	/**
	 * A panel sliding in from the right edge.
	 */
	public static Animation slideInRight()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		animation.setDuration(250);
		return animation;
	}

	/**
	 * A panel sliding out to the right edge.
	 */
	public static Animation slideOutRight()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		animation.setDuration(250);
		return animation;
	}

	/**
	 * A short horizontal shake.
	 */
	public static Animation shake()
	{
		Animation animation = new TranslateAnimation(0, 10, 0, 0);
		animation.setDuration(300);
		animation.setInterpolator(new CycleInterpolator(3));
		return animation;
	}
}
