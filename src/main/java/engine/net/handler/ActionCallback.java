package engine.net.handler;

import engine.net.event.NetEvent;

/**
 * Takes the messages that the game server sends for one command.
 */
public interface ActionCallback {
	void execute(NetEvent event);
}
