package file.model;

/**
 * Enum File Operations
 */
public enum FileOperation {
    /**
     * Only copy and move are modeled, and ordinals follow the declaration order.
     */
    COPY_FILE,
    MOVE_FILE;

}
