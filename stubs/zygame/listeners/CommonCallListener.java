// SDK 核心的替身。
package zygame.listeners;

public interface CommonCallListener {
}
