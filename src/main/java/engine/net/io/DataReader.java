package engine.net.io;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads a message body: its fields in the order they were sent.
 */
public final class DataReader {
	/**
	 * A model that reads its own fields from a message body.
	 */
	public interface Readable {
		void readFrom(DataReader in);
	}

	private final DataInputStream in;

	public DataReader(byte[] body) {
		in = new DataInputStream(new ByteArrayInputStream(body));
	}

	public void readInto(Readable x) {
		x.readFrom(this);
	}

	public long readLong() {
		try {
			return in.readLong();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String readString() {
		try {
			return in.readUTF();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
