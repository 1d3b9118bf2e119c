// Stand-in for the 1.10 server's net.minecraft.server IChatBaseComponent: chat text, read from its JSON form with Gson.
package net.minecraft.server.v1_10_R1;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IChatBaseComponent {
	private final String text;

	public IChatBaseComponent(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(new Gson().fromJson(json, JsonObject.class).get("text").getAsString());
		}
	}
}
