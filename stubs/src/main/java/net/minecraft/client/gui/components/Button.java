// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.network.chat.*;

public class Button extends AbstractButton {
	public static final CreateNarration f_252438_ = Supplier::get;
	private OnPress onPress;
	/**
	 * The narration argument is ignored.
	 */
	protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}
	public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public void onPress() { onPress.onPress(this); }
	public interface OnPress {
		void onPress(Button button);
	}

	public interface CreateNarration {
		MutableComponent createNarrationMessage(Supplier<MutableComponent> message);
	}

	public static class Builder {
		private Component message;
		private OnPress onPress;
		/**
		 * Bounds default to zero, unlike Minecraft's builder, which defaults to 150 by 20.
		 */
		private int x, y, width, height;
		public Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}
		public Button m_253136_() { return new Button(x, y, width, height, message, onPress, f_252438_); }
	}
}
