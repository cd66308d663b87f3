/*
 * IntProvider that stores one fixed value, yet whose getCount always returns 1.
 */
package unnamed;

public final class ConstantIntProvider implements IntProvider {
	public final int value;

	public ConstantIntProvider(int value) {
		this.value = value;
	}

	@Override
	public final int getCount() {
		return 1;
	}

}
