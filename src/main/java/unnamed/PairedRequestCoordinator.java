package unnamed;

public final class PairedRequestCoordinator implements RequestCoordinator, Request {
   public final RequestCoordinator parentCoordinator;
   public int primaryState;
   public volatile GenericRequest primaryRequest;
   public int secondaryState;
   public volatile Request secondaryRequest;
   public boolean restartPending;
   public final Object lock;

   public PairedRequestCoordinator(Object lock, RequestCoordinator parentCoordinator) {
      this.primaryState = 3;
      this.secondaryState = 3;
      this.lock = lock;
      this.parentCoordinator = parentCoordinator;
   }

   @Override
   public final boolean isAnyResourceSet() {
      boolean result;
      synchronized (this.lock) {
         result = this.secondaryRequest.isAnyResourceSet() || this.primaryRequest.isAnyResourceSet();
      }
      return result;
   }

   @Override
   public final boolean isComplete() {
      synchronized (this.lock) {
         return this.primaryState == 4;
      }
   }

   @Override
   public final boolean canSetImage(Request request) {
      boolean result;
      synchronized (this.lock) {
         RequestCoordinator parent = this.parentCoordinator;
         result = (parent == null || parent.canSetImage(this)) && (request.equals(this.primaryRequest) || this.primaryState != 4);
      }
      return result;
   }

   @Override
   public final void clear() {
      synchronized (this.lock) {
         this.restartPending = false;
         this.primaryState = 3;
         this.secondaryState = 3;
         this.secondaryRequest.clear();
         this.primaryRequest.clear();
      }
   }

   @Override
   public final boolean canNotifyCleared(Request request) {
      boolean result;
      synchronized (this.lock) {
         RequestCoordinator parent = this.parentCoordinator;
         result = (parent == null || parent.canNotifyCleared(this)) && request.equals(this.primaryRequest) && this.primaryState != 2;
      }
      return result;
   }

   @Override
   public final boolean isEquivalentTo(Request request) {
      if (request instanceof PairedRequestCoordinator) {
         PairedRequestCoordinator other = (PairedRequestCoordinator)request;
         if ((this.primaryRequest == null ? other.primaryRequest == null : this.primaryRequest.isEquivalentTo(other.primaryRequest))
               && (this.secondaryRequest == null ? other.secondaryRequest == null : this.secondaryRequest.isEquivalentTo(other.secondaryRequest))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean isCleared() {
      synchronized (this.lock) {
         return this.primaryState == 3;
      }
   }

   @Override
   public final void onRequestFailed(Request request) {
      synchronized (this.lock) {
         if (request.equals(this.primaryRequest)) {
            this.primaryState = 5;
            RequestCoordinator parent = this.parentCoordinator;
            if (parent != null) {
               parent.onRequestFailed(this);
            }

            return;
         }

         this.secondaryState = 5;
      }
   }

   @Override
   public final RequestCoordinator getRoot() {
      RequestCoordinator root = this;
      synchronized (this.lock) {
         RequestCoordinator parent = this.parentCoordinator;
         if (parent != null) {
            root = parent.getRoot();
         }
      }
      return root;
   }

   @Override
   public final boolean canNotifyStatusChanged(Request request) {
      boolean result;
      synchronized (this.lock) {
         RequestCoordinator parent = this.parentCoordinator;
         result = (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(this.primaryRequest) && !this.isAnyResourceSet();
      }
      return result;
   }

   @Override
   public final void onRequestSuccess(Request request) {
      synchronized (this.lock) {
         if (!request.equals(this.secondaryRequest)) {
            this.primaryState = 4;
            RequestCoordinator parent = this.parentCoordinator;
            if (parent != null) {
               parent.onRequestSuccess(this);
            }

            if (!RequestStatus.isComplete(this.secondaryState)) {
               this.secondaryRequest.clear();
            }

            return;
         }

         this.secondaryState = 4;
      }
   }

   @Override
   public final boolean isRunning() {
      synchronized (this.lock) {
         return this.primaryState == 1;
      }
   }

   @Override
   public final void begin() {
      synchronized (this.lock) {
         this.restartPending = true;
         try {
            if (this.primaryState != 4 && this.secondaryState != 1) {
               this.secondaryState = 1;
               this.secondaryRequest.begin();
            }

            if (this.restartPending && this.primaryState != 1) {
               this.primaryState = 1;
               this.primaryRequest.begin();
            }
         } finally {
            this.restartPending = false;
         }
      }
   }

   @Override
   public final void pause() {
      synchronized (this.lock) {
         if (!RequestStatus.isComplete(this.secondaryState)) {
            this.secondaryState = 2;
            this.secondaryRequest.pause();
         }

         if (!RequestStatus.isComplete(this.primaryState)) {
            this.primaryState = 2;
            this.primaryRequest.pause();
         }
      }
   }
}
