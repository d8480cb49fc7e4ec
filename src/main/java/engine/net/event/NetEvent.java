package engine.net.event;

/**
 * A message from the game server. A callback that finishes its event is dropped; one that does not
 * stays for the next message of its command.
 */
public class NetEvent {
	private volatile boolean finished;

	public void finish() {
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}
}
