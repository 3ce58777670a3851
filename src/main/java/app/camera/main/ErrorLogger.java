/*
 * Handles an error callback by showing the throwable's message on the main thread. invoke launches
 * a main-dispatcher coroutine that runs ShowCompletionMessage with the message. A null throwable
 * or a null message shows nothing, and the call returns Unit.
 */
package app.camera.main;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final FolderDialogController controller;

    public ErrorLogger(FolderDialogController folderDialogController) {
        super(1);
        this.controller = folderDialogController;
    }

    @Override
    public Unit invoke(Throwable er) {
        if (this.controller == null) {
            throw null;
        }
        if (er != null) {
            String it = er.getMessage();
            if (it != null) {
                // A new scope is built for each error, so the launched job is not tied to any
                // lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShowCompletionMessage(it).execute(continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
