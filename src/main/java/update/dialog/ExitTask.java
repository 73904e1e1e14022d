package update.dialog;

import g.a.f.g_2;

public class ExitTask implements g_2<Long> {
        public final UpdateDialog dialog;

        public ExitTask(UpdateDialog updateDialog) {
            dialog = updateDialog;
        }

        @Override
        public void accept(Long aLong) throws Exception {
            System.exit(0);
        }
    }
