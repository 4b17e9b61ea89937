/* Stand-in of the Draveza SDK's response handler (outside code): told how a request ended. */
package io.draveza.service.main.http;

public abstract class ResponseHandler {
    public abstract void onSuccess(int status, String body);

    public abstract void onFailure(int status, String body, Throwable error);
}
