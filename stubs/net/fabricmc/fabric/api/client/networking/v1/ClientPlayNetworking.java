// Stand-in for the Fabric API's client sender: hands a payload, through its codec, to the server receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
	// The server and the player this client is joined as; the host sets it.
	public static ServerPlayNetworking.Context connection;

	@SuppressWarnings("unchecked")
	public static void send(class_8710 payload) {
		class_9139<class_9129, ?> codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
		}
		var handler = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
		if (handler != null) {
			handler.receive((class_8710) codec.decode(new class_9129()), connection);
		}
	}
}
