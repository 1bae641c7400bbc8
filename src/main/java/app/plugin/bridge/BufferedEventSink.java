package app.plugin.bridge;

import events.StreamHandler;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.EventChannel;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import messaging.EventOutput;
import messaging.Messenger;

/**
 * A message event sink wrapped to add support for buffering events before stream listener was
 * initialized.
 */
public final class BufferedEventSink implements EventOutput {
    /**
     * Mode 0: target is the ArrayList buffer and state is the downstream sink, null until set.
     * Mode 1: target is the StreamHandler and state is an AtomicBoolean marking end of stream.
     */
    public final Object target;
    public Object state;
    public final int mode;

    public BufferedEventSink() {
        mode = 0;
        target = new ArrayList();
    }

	public BufferedEventSink(StreamHandler parentEventHandler) {
		mode = 1;
		target = parentEventHandler;
		this.state = new AtomicBoolean(false);
	}
	
	/**
	 * Mode 0 buffers the end of stream like any event. In mode 1, getAndSet makes this run once,
	 * so later calls do nothing. A sink that is no longer the handler's active one is still marked ended
	 * but sends nothing. A null payload signals the end.
	 */
	public void endOfStream() {
		if (mode == 0) {
			((ArrayList) target).add(new EndOfStreamEvent());
			flush();
			return;
		}

		if (((AtomicBoolean) state).getAndSet(true)) {
			return;
		}

		StreamHandler owner = ((StreamHandler) target);
		if (owner.activeSink.get() != this) {
			return;
		}

		EventChannel channel = owner.channel;
		Messenger binaryMessenger = channel.messenger;
		String channelName = channel.name;
		binaryMessenger.send(channelName, null);
	}
			

    /**
     * Forwards the error to the target {@link EventOutput} or retains it temporarily in this buffer.
     */
    public final void sendError(String str, String str2, Serializable serializable) {
		switch (this.mode) {
			case 0: {
				// All three values must be non-null before being buffered.
				Intrinsics.checkNotNullParameter(str, "code");
				Intrinsics.checkNotNullParameter(str2, "message");
				Intrinsics.checkNotNullParameter(serializable, "details");

				 ErrorEnvelope errorResult = new ErrorEnvelope();
                 errorResult.code = str;
                 errorResult.message = str2;
				 errorResult.details = serializable;
                 ((ArrayList) target).add(errorResult);
                 flush();
                 return;
				}
			default: {
				// After end of stream, or once another sink has become active, errors are dropped
				// silently.
				if (!((AtomicBoolean) state).get()) {
					StreamHandler owner = (StreamHandler) target;
					if (owner.activeSink.get() != this) {
						return;
					}

					EventChannel channel = owner.channel;
					Messenger binaryMessenger = channel.messenger;
					ByteBuffer buffer = channel.codec.encodeError(str, str2, serializable);

					binaryMessenger.send(channel.name, buffer);

					return;
				}
				break;
			}
		}		
	}

    /**
     * Forwards buffered messages, transforming {@link ErrorEnvelope} to error calls. If there is no
     * target {@link EventOutput}, does nothing.
     */
    public void flush() {
        // Without a downstream sink, events stay buffered in arrival order.
        if (state == null) {
            return;
        }
        ArrayList buffered = (ArrayList) target;
        Iterator it = buffered.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (next instanceof EndOfStreamEvent) {
                BufferedEventSink downstream = (BufferedEventSink) state;
                Intrinsics.checkNotNull(downstream);
                downstream.endOfStream();
            } else if (next instanceof ErrorEnvelope) {
				BufferedEventSink downstream = (BufferedEventSink) state;
                Intrinsics.checkNotNull(downstream);
				ErrorEnvelope recordErrorEnvelope = (ErrorEnvelope) next;
				downstream.sendError(
					 recordErrorEnvelope.code, recordErrorEnvelope.message, recordErrorEnvelope.details);
            } else {
                BufferedEventSink downstream = (BufferedEventSink) state;
                Intrinsics.checkNotNull(downstream);
                downstream.sendSuccess(next);
            }
        }
        // Cleared only after every entry was forwarded in order.
        buffered.clear();
    }

    public final void sendSuccess(Object obj) {
        switch (this.mode) {
            case 0: {
                // Null events are rejected. The event is buffered and then flushed at once if a
                // downstream sink exists.
                Intrinsics.checkNotNullParameter(obj, "event");
                ((ArrayList) target).add(obj);
                flush();
                return;
            }
            default: {
                // After end of stream, or once another sink has become active, events are dropped
                // silently.
                if (!((AtomicBoolean) state).get()) {
                    StreamHandler owner = (StreamHandler) target;
                    if (owner.activeSink.get() != this) {
                        return;
                    }

                    EventChannel channel = owner.channel;
                    Messenger binaryMessenger = channel.messenger;
                    ByteBuffer buffer = channel.codec.encodeSuccess(obj);

                    binaryMessenger.send(channel.name, buffer);

                    return;
                }
            }
        }
    }
}
