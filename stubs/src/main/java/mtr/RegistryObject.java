// Stand-in for MTR's RegistryObject (mtr): a supplier whose value is made once, on the first get().
package mtr;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {

	private final Supplier<T> supplier;
	private T value;

	public RegistryObject(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	@Override
	public T get() {
		if (value == null) {
			value = supplier.get();
		}
		return value;
	}
}
