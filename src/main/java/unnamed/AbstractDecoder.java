/*
 * A partial decoder that is also the per-structure decoder, so beginStructure and decodeInline
 * return the same object and endStructure does nothing. Each element-level decode ignores the
 * index and forwards to the matching single-value decode. Float, double, char, string, boolean and
 * element-index reads fail through throwUntypedError until a subclass overrides them. Static
 * helpers sit alongside: a lazily built shared Scheduler, a char append that rethrows IOException,
 * and a width lookup for spanned text.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.HandlerThread;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public abstract class AbstractDecoder implements Decoder, Decoder2 {
	/**
	 * Guards the lazy creation of sharedScheduler in getScheduler.
	 */
	public static final Object schedulerLock = new Object();
	public static Scheduler sharedScheduler;
	public static final TaskSignal taskListDone = new TaskSignal<>("task-list-done");
	public static HandlerThread workerThread;

	public AbstractDecoder() {
	}

	public abstract Path buildPath(float x1, float y1, float x2, float y2);

	public abstract float measureSpan(SizedElement element);

	@Override
	public abstract short decodeShort();

	@Override
	public abstract long decodeLong();

	@Override
	public abstract int decodeInt();

	@Override
	public abstract byte decodeByte();

	@Override
	public Decoder decodeInline(SerialDescriptor descriptor) {
		// getClass() serves as a null check: a null descriptor throws NullPointerException before
		// this decoder is returned.
		descriptor.getClass();
		return this;
	}

	@Override
	public Decoder2 beginStructure(SerialDescriptor descriptor) {
		descriptor.getClass();
		return this;
	}

	@Override
	public float decodeFloat() {
		// throwUntypedError always throws, so the trailing throw null is never reached.
		throwUntypedError();
		throw null;
	}

	@Override
	public double decodeDouble() {
		throwUntypedError();
		throw null;
	}

	@Override
	public char decodeChar() {
		throwUntypedError();
		throw null;
	}

	/**
	 * Only the first caller's application context and main looper are used; contexts passed on
	 * later calls are ignored once the scheduler exists.
	 */
	public static Scheduler getScheduler(Context context) {
		synchronized (schedulerLock) {
			if (sharedScheduler == null) {
				sharedScheduler = new Scheduler(context.getApplicationContext(), context.getMainLooper());
			}
		}
		return sharedScheduler;
	}

	@Override
	public boolean decodeNotNullMark() {
		// Because this returns true by default, decodeNullableSerializableElement always decodes a
		// value unless a subclass overrides it.
		return true;
	}

	@Override
	public double decodeDoubleElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeDouble();
	}

	@Override
	public String decodeString() {
		throwUntypedError();
		throw null;
	}

	@Override
	public short decodeShortElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeShort();
	}

	@Override
	public float decodeFloatElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeFloat();
	}

	@Override
	public long decodeLongElement(SerialDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeLong();
	}

	@Override
	public char decodeCharElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeChar();
	}

	@Override
	public int decodeElementIndex(SerialDescriptor descriptor) {
		descriptor.getClass();
		throwUntypedError();
		throw null;
	}

	@Override
	public byte decodeByteElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeByte();
	}

	@Override
	public int decodeIntElement(SerialDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeInt();
	}

	@Override
	public String decodeStringElement(SerialDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeString();
	}

	public String currentKey() {
		return null;
	}

	public String currentTag() {
		return null;
	}

	@Override
	public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int i, KSerializer deserializer, Object obj) {
		descriptor.getClass();
		// Returns null only when b() on the deserializer's descriptor is false and
		// decodeNotNullMark reports false; otherwise the value is decoded.
		if (!deserializer.getDescriptor().b() && !decodeNotNullMark()) {
			return null;
		}
		return decodeSerializableValue(deserializer);
	}

	@Override
	public boolean decodeBoolean() {
		throwUntypedError();
		throw null;
	}

	@Override
	public boolean decodeBooleanElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		return decodeBoolean();
	}

	@Override
	public Object decodeSerializableElement(SerialDescriptor descriptor, int i, ValueDeserializer deserializer, Object obj) {
		descriptor.getClass();
		deserializer.getClass();
		return decodeSerializableValue(deserializer);
	}

	@Override
	public Object decodeSerializableValue(ValueDeserializer deserializer) {
		deserializer.getClass();
		// The deserializer drives the read by calling back into this decoder's decode methods.
		return deserializer.deserialize(this);
	}

	@Override
	public void endStructure(SerialDescriptor descriptor) {
		descriptor.getClass();
	}

	public void configureWindow(Window window) {
		window.getClass();
	}

	@Override
	public Decoder decodeInlineElement(ArrayDescriptor descriptor, int i) {
		descriptor.getClass();
		// Looks up the descriptor of element i and then decodes that element inline.
		return decodeInline(descriptor.getElementDescriptor(i));
	}

	public abstract void unbindService(ServiceBinding binding, ServiceConnection conn);

	/**
	 * Every untyped default goes through here, and it always throws IllegalInputException with a
	 * message naming the concrete class.
	 */
	public void throwUntypedError() {
		Class type = getClass();
		String message = Reflection.a.b(type) + " can't retrieve untyped values";
		throw new IllegalInputException(message);
	}

	public static void appendChar(CharSink tracedWriter, char c) {
		try {
			if (false) {
				throw (IOException) null;
			}
			// An IOException from append is passed to ErrorThrower3.rethrow.
			tracedWriter.append(c);
		} catch (IOException e) {
			ErrorThrower3.rethrow(e);
		}
	}

	public abstract void attachWindow(BarStyle style1, BarStyle style2, Window window, View view, boolean flag1, boolean flag2);

	public abstract void applyTransform(Matrix matrix, Rect rect, int x, int y, float f1, float f2, float f3, float f4);

	public abstract void setSpanSize(SizedElement element, float size);

	// Width available for drawing: the attached layout, else the text view's content width, else the canvas.
	public static int measureWidth(Canvas canvas, CharSequence sText) {
		// Only Spanned text can carry the holder spans, so plain text falls straight through to
		// the canvas width.
		if (sText instanceof Spanned) {
			Spanned spanned = (Spanned) sText;
			WeakLayoutHolder[] layoutSpans = spanned.getSpans(0, spanned.length(), WeakLayoutHolder.class);
			View view = null;
			Layout layout;
			if (layoutSpans != null && layoutSpans.length > 0) {
				// Only the first layout span is consulted, and a cleared weak reference yields
				// null, which moves on to the view spans.
				layout = layoutSpans[0].layoutRef.get();
			} else {
				layout = null;
			}
			if (layout != null) {
				return layout.getWidth();
			}
			WeakViewHolder[] viewSpans = spanned.getSpans(0, spanned.length(), WeakViewHolder.class);
			if (viewSpans != null && viewSpans.length > 0) {
				// The referenced view must be a TextView, or the cast throws ClassCastException.
				view = (TextView) viewSpans[0].viewRef.get();
			}

			if (view != null) {
				// Content width excludes horizontal padding: a width of 500 with paddings of 16
				// and 24 gives 460.
				return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
			}

		}
		// Used when no span yields a live layout or view.
		return canvas.getWidth();
	}

	public abstract BindResult schedule(ServiceBinding binding, BindingConnection connection, String str, Executor executor);

	public AbstractDecoder(int i) {
	}

}
