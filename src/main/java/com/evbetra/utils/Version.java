/*
 * Wraps a dotted numeric version string and orders versions segment by segment as integers.
 * Missing trailing segments count as zero. equals relies on compareTo, so "1.0" and "1" are equal,
 * and hashCode is built to agree with that.
 */
package com.evbetra.utils;

public class Version implements Comparable<Version>
{

	private String	version;

	/**
	 * 
	 * @param version
	 *            : dotted numeric version string
	 */
	public Version(String version)
	{
		if (version == null)
			throw new IllegalArgumentException("Version can not be null");
		// Only digits separated by single dots are accepted, so an empty string, a leading or
		// trailing dot, or letters all throw.
		if (!version.matches("[0-9]+(\\.[0-9]+)*"))
			throw new IllegalArgumentException("Invalid version format");
		this.version = version;
	}

	@Override
	public boolean equals(Object that)
	{
		if (this == that)
			return true;
		if (that == null)
			return false;
		if (Version.class != that.getClass())
			return false;
		// Equality means numeric equality, so "1.02" equals "1.2".
		return this.compareTo((Version) that) == 0;
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals: trailing zero segments and leading zeros in a segment are ignored.
		String[] parts = this.get().split("\\.");
		int end = parts.length;
		while (end > 0 && parts[end - 1].matches("0+"))
			end--;
		int hash = 1;
		for (int i = 0; i < end; i++)
			hash = 31 * hash + parts[i].replaceFirst("^0+", "").hashCode();
		return hash;
	}

	public final String get()
	{
		return this.version;
	}

	/**
	 * A shorter version is padded with zeros. "1.10" against "1.9" compares 10 with 9 and gives 1,
	 * and any version compared with null gives 1.
	 */
	@Override
	public int compareTo(Version that)
	{

		if (that == null)
			return 1;

		String[] thisParts = this.get().split("\\.");
		String[] thatParts = that.get().split("\\.");
		int length = Math.max(thisParts.length, thatParts.length);
		for (int i = 0; i < length; i++)
		{
			int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
			int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
			if (thisPart < thatPart)
				return -1;
			if (thisPart > thatPart)
				return 1;
		}
		return 0;

	}

}
