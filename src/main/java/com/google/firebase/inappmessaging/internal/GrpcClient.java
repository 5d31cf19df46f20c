/*
 * Sends one blocking request for eligible campaigns, using the channel and call options held in
 * the injected stub, with a 30-second deadline added to the options. The call descriptor for the
 * service method is built once and cached in a static field. The call is then started, and the
 * calling thread itself runs queued work on a local executor until the result future completes.
 * Interruption during the wait is recorded and restored on the thread afterwards, and any
 * throwable is rethrown unchanged.
 */
package com.google.firebase.inappmessaging.internal;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import unnamed.dk;
import unnamed.em;
import unnamed.f1;
import unnamed.hm;
import unnamed.jy0;
import unnamed.m60;
import unnamed.n60;
import unnamed.o8;
import unnamed.q81;
import unnamed.ri;
import unnamed.ti0;
import unnamed.uu;
import unnamed.y50;

/**
 * Util class for fetching messages from Backend
 */
public class GrpcClient {
    private final ti0.a stub;

    public GrpcClient(final ti0.a stub) {
        this.stub = stub;
    }

    public n60 fetchEligibleCampaigns(m60 request) {
        try {
            f1 stub = this.stub;
            TimeUnit units = TimeUnit.MILLISECONDS;
            dk channel = stub.a;
            ri callOptions = stub.b;
            if (units != null) {
                // 30-second deadline, in nanoseconds
                uu deadline = new uu(30000000000L);
                ri.a optionsBuilder = ri.b(callOptions);
                optionsBuilder.a = deadline;
                ri deadlineOptions = new ri(optionsBuilder);

                // This is double-checked creation. The unlocked read skips the lock once the
                // descriptor exists, and the second read under the lock on ti0.class stops two
                // threads from each building and storing one.
                jy0 method = ti0.a;
                if (method == null) {
                    synchronized (ti0.class) {
                        method = ti0.a;
                        if (method == null) {
                            m60 defaultRequest = m60.c();
                            y50 registry = q81.a;
                            q81.a requestMarshaller = new q81.a<>(defaultRequest);
                            n60 defaultResponse = n60.b();
                            q81.a responseMarshaller = new q81.a<>(defaultResponse);
                            method = ti0.a = new jy0<>("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing/FetchEligibleCampaigns",
                                    requestMarshaller, responseMarshaller);
                        }
                    }
                }

                Logger logger = hm.a;
                hm.d executor = new hm.d();
                // The local executor is stored into the options used for this call, and the loop
                // below runs its queued work on the calling thread.
                ri.a callBuilder = ri.b(deadlineOptions.c(hm.c, ((hm.c) null).BLOCKING));
                callBuilder.b = executor;
                em call = channel.f(method, new ri(callBuilder));

                boolean interrupted = false;
                try {
                    hm.a future;
                    try {
                        future = hm.b(call, request);
                    } catch (RuntimeException | Error e) {
                        hm.a(call, e);
                        throw null;
                    }
                    try {
                        while (!future.isDone()) {
                            try {
                                // keeps the catch below legal for a call that declares no checked exception
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                executor.a();
                            } catch (InterruptedException e) {
                                // An interrupt does not end the wait: it is handed to the call
                                // with a message and the cause, and the loop continues until the
                                // future is done. The flag is kept for the finally block.
                                interrupted = true;
                                call.a("Thread interrupted", e);
                            }
                        }
                        executor.shutdown();
                        return (n60) hm.c(future);
                    } catch (RuntimeException | Error e) {
                        hm.a(call, e);
                        throw null;
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            o8.v("units");
            return null;
        } catch (Throwable it) {
            throw rethrow(it);
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any throwable, checked ones included,
     * leaves fetchEligibleCampaigns without being wrapped or declared. The RuntimeException return
     * type only lets callers write throw rethrow(it).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
