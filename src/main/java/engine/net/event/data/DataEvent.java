package engine.net.event.data;

import engine.net.event.NetEvent;
import engine.net.io.DataReader;

/**
 * A NetEvent with the message body.
 */
public class DataEvent extends NetEvent {
	public DataReader data;

	public DataEvent(DataReader data) {
		this.data = data;
	}
}
