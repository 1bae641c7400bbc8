// Stands in for Flutter's reply to a binary message.
package embedding;

public interface BinaryReply {
}
