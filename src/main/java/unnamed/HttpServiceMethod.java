package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethodBase<ReturnT> {
    public final Call.Factory callFactory;
    public final BodyConverter<ResponseBody, ResponseT> responseConverter;
    public final RequestSpec retrofit;

    public HttpServiceMethod(RequestSpec requestSpec, Call.Factory factory, BodyConverter<ResponseBody, ResponseT> bodyConverter) {
        this.retrofit = requestSpec;
        this.callFactory = factory;
        this.responseConverter = bodyConverter;
    }

    public abstract Object adapt(HttpCallImpl call, Object[] args);

    @Override // unnamed.ServiceMethodBase
    public final ReturnT invoke(Object obj, Object[] args) {
        return (ReturnT) adapt(new HttpCallImpl<>(this.retrofit, obj, args, this.callFactory, this.responseConverter), args);
    }

    public static final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
        public final CallAdapterBridge<ResponseT, ReturnT> callAdapter;

        public CallAdapted(RequestSpec requestSpec, Call.Factory factory, BodyConverter<ResponseBody, ResponseT> bodyConverter, CallAdapterBridge<ResponseT, ReturnT> callAdapterBridge) {
            super(requestSpec, factory, bodyConverter);
            this.callAdapter = callAdapterBridge;
        }

        @Override // unnamed.HttpServiceMethod
        public final Object adapt(HttpCallImpl call, Object[] args) {
            return this.callAdapter.adapt(call);
        }
    }

    public static final class SuspendBody<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
        public final CallAdapterBridge<ResponseT, ServiceCall<ResponseT>> callAdapter;
        public final boolean isNullable;

        public SuspendBody(RequestSpec requestSpec, Call.Factory factory, BodyConverter bodyConverter, CallAdapterBridge callAdapterBridge, boolean z) {
            super(requestSpec, factory, bodyConverter);
            this.callAdapter = callAdapterBridge;
            this.isNullable = z;
        }

        @Override // unnamed.HttpServiceMethod
        public final Object adapt(HttpCallImpl call, Object[] args) {
            ServiceCall<ResponseT> serviceCall = this.callAdapter.adapt(call);
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                if (this.isNullable) {
                    serviceCall.getClass();
                    return SuspendCalls.awaitNullable(serviceCall, continuation);
                }
                return SuspendCalls.await(serviceCall, continuation);
            } catch (VirtualMachineError | ThreadDeath | LinkageError e) {
                throw e;
            } catch (Throwable th) {
                SuspendCalls.suspendAndThrow(th, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    public static final class SuspendForResponse<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
        public final CallAdapterBridge<ResponseT, ServiceCall<ResponseT>> callAdapter;

        public SuspendForResponse(RequestSpec requestSpec, Call.Factory factory, BodyConverter<ResponseBody, ResponseT> bodyConverter, CallAdapterBridge<ResponseT, ServiceCall<ResponseT>> callAdapterBridge) {
            super(requestSpec, factory, bodyConverter);
            this.callAdapter = callAdapterBridge;
        }

        @Override // unnamed.HttpServiceMethod
        public final Object adapt(HttpCallImpl call, Object[] args) {
            Object result;
            ServiceCall<ResponseT> serviceCall = this.callAdapter.adapt(call);
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                CancellableContinuation3 cancelCall = new CancellableContinuation3<>(1, CoroutineIntrinsicsKt.intercepted(continuation));
                cancelCall.initCancellability();
                cancelCall.invokeOnCancellation(new CancellationCallback(serviceCall, 1));
                serviceCall.enqueue(new CredentialCallback(cancelCall));
                result = cancelCall.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                SuspendCalls.suspendAndThrow(e, continuation);
                result = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
        }
    }
}
