/*
 * Sends one HTTP POST off the main thread and reports the outcome to a listener on the main
 * thread. doInBackground first checks connectivity, then calls httpPostRequest, which posts the
 * body with the given content type and timeouts and returns the status code with the response
 * text. The errorEncountered flag decides which listener callback gets the text: doInBackground
 * writes it and onPostExecute reads it.
 */
package com.melvaren.enpi.mytracks.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.melvaren.enpi.mytracks.utilities.Utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HTTPPostRequester extends AsyncTask<Void, Void, String>
{
	private static final String TAG = "HTTPPostRequester";

	private HTTPPostResponseListener responseListener;
	private String address;
	private String messageBody,mime;
	private int connectionTimeout, socketTimeout;
	/**
	 * AsyncTask runs onPostExecute after doInBackground, so the value read there is the final one.
	 */
	private boolean errorEncountered = false;
	private Context context;


	public HTTPPostRequester(Context context, HTTPPostResponseListener responseListener, String address, String messageBody, 
			String mime, int connectionTimeout, int socketTimeout)
	{
		this.responseListener = responseListener;
		this.address = address;
		this.messageBody = messageBody;
		this.mime = mime;
		this.connectionTimeout = connectionTimeout;
		this.socketTimeout = socketTimeout;
		this.context = context;
	}


	protected String doInBackground(Void... params)
	{
		Pair<Integer, String> response;
		
		try 
		{
			// Without a connection, no request is tried and the listener gets the fixed error text
			// "not online".
			if(!Utilities.isOnline(context))
			{
				errorEncountered = true;
				return "not online";
			}

			response = httpPostRequest(address, mime, messageBody, connectionTimeout, socketTimeout);
		}
		catch (Exception e) 
		{
			errorEncountered = true;
			// Any failure in the request, timeouts included, becomes the error text. The exception
			// message may be null.
			return e.getMessage();
		}

		// Only the body is passed on; a status outside 2xx makes it the error text.
		errorEncountered = response.first / 100 != 2;
		return response.second;
	}

	/**
	 * onFinished always runs first, then exactly one of the response or error callbacks.
	 */
	protected void onPostExecute(String result)
	{
		responseListener.onFinished();

		if(!errorEncountered) responseListener.onHTTPPostResponseReceived(result);
		else responseListener.onHTTPPostError(result);
	}


	/**
	 * Both timeouts are in milliseconds: one limits connecting, the other waiting for data. The
	 * body is sent as UTF-8.
	 */
	private Pair<Integer, String> httpPostRequest(String address, String contentType, String msgBody, int connectionTimeout, int socketTimeout) throws Exception 
	{
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost(address);

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, connectionTimeout);
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);

		HttpResponse response;

		try 
		{
			StringEntity strEnt = new StringEntity(msgBody, "UTF-8");
			strEnt.setContentType(contentType);
			postRequest.setEntity(strEnt);
			postRequest.setParams(httpParameters);

			response = httpClient.execute(postRequest);

			StringBuilder builder = new StringBuilder();

			if(response.getEntity() != null)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String line;

				while ((line = reader.readLine()) != null) 
				{
					// readLine drops each line ending and a "\n" is appended instead, so the text
					// always ends with a newline and CR LF endings become LF.
					builder.append(line).append("\n");
				}
				reader.close();
			}

			return new Pair<Integer, String>(response.getStatusLine().getStatusCode(), builder.toString());
		} 
		catch (ClientProtocolException e) 
		{
			e.printStackTrace();
			throw e;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// This runs on success and on every rethrown exception, releasing the client's
			// connections.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
