/*
 * RxJava Consumer that ends the process with System.exit(0) on any emitted value and holds a
 * reference to the dialog that created it.
 */
package update.dialog;

import io.reactivex.functions.Consumer;

public class ExitTask implements Consumer<Long> {
        public final UpdateDialog dialog;

        public ExitTask(UpdateDialog updateDialog) {
            dialog = updateDialog;
        }

        @Override
        public void accept(Long aLong) throws Exception {
            System.exit(0);
        }
    }
