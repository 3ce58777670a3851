package app.camera.main;

import f.a.j0;

import m.k.a.l_2;

/**
 * Error callback that shows a throwable's message. A null throwable or a null message shows
 * nothing.
 */
public final class ErrorLogger extends m.k.b.i_2 implements l_2<Throwable, m.g_2> {
    public final FolderDialogController controller;

    public ErrorLogger(FolderDialogController folderDialogController) {
        super(1);
        this.controller = folderDialogController;
    }

    @Override
    public m.g_2 e(Throwable er) {
        if (this.controller == null) {
            throw null;
        }
        if (er != null) {
            String it = er.getMessage();
            if (it != null) {
                c.i.a.z.d.E(c.i.a.z.d.a(j0.a()), null, null, new ShowCompletionMessage(it, null), 3, null);
            }
        }
        return m.g_2.a;
    }
}
