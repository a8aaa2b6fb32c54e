package zendesk.core;

import com.google.firebase.messaging.o_2;

import uc.f_2;

/*
 * Type 0 hands the data to a Callback; any other type runs the task and
 * reports its result, or the exception it threw, to the result holder.
 */
public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object data;
    public final Object target;

    public TaskRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Callback.deliver((Callback) target, data);
                break;
            default:
                // Any non-zero type lands here; wrong data or target types fail these casts with
                // ClassCastException.
                final f_2 taskResultCallback = (f_2) data;
                final o_2 task = (o_2) target;
                try {
                    taskResultCallback.b(task.a());
                } catch (Exception e) {
                    taskResultCallback.a(e);
                }
                break;
        }
    }
}
