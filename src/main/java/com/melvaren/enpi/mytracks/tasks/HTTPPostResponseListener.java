/*
 * Callbacks that HTTPPostRequester calls on the main thread once a POST ends.
 */
package com.melvaren.enpi.mytracks.tasks;

public interface HTTPPostResponseListener 
{
	public void onHTTPPostResponseReceived(String response);
	public void onHTTPPostError(String error);
	public void onFinished();
}
