/**
 * Holds one plan entry: a type, a number, a name and two text fields. Only the name and the two
 * text fields can be read, and only the two text fields can be changed after construction.
 */
class TestPlan {

	private String type;
	private int number;
	private String name;
	private String textchamp1;
	private String textchamp2;

	public TestPlan(String type, int number, String name, String textchamp1, String textchamp2) {
		this.type = type;
		this.number = number;
		this.name = name;
		this.textchamp1 = textchamp1;
		this.textchamp2 = textchamp2;
	}

	public String getName() {
		return name;
	}

	public String getTextchamp1() {
		return textchamp1;
	}

	public void setTextchamp1(String textchamp1) {
		this.textchamp1 = textchamp1;
	}

	public String getTextchamp2() {
		return textchamp2;
	}

	public void setTextchamp2(String textchamp2) {
		this.textchamp2 = textchamp2;
	}
}
