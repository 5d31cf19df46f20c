/*
 * Packs a ProtoStorageClient and a MessageParser so that call() can later pass both to the static
 * ProtoStorageClient.a and return its result; any IOException from it reaches whoever runs the
 * Callable.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class StorageReadCallable implements Callable
{
	public final ProtoStorageClient storageClient;
	public final  MessageParser request;

	public StorageReadCallable(ProtoStorageClient storageClient, MessageParser request)
	{
		this.storageClient = storageClient;
		this.request = request;
	}

	@Override
	public final Object call() throws IOException
	{
		return ProtoStorageClient.a(storageClient, request);
	}

}
