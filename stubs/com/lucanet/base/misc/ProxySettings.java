// Stand-in for the missing module com.lucanet.base: ProxySettings, how the program reaches the internet (immutable value).
package com.lucanet.base.misc;

import java.util.Objects;

import com.lucanet.base.crypto.Password;
import com.lucanet.base.string.Text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProxySettings {

	public enum Type {
		BROWSER_SETTINGS, INDIVIDUAL, NO_PROXY
	}

	public final @NotNull Type type;
	/** "host:port", or null when there is none. */
	public final @Nullable String host;
	public final @Nullable String userName;
	public final @Nullable Password password;
	public final boolean bypassLocalAddresses;

	private ProxySettings(@NotNull Type type, @Nullable String host, @Nullable String userName,
			@Nullable Password password, boolean bypassLocalAddresses) {
		this.type = type;
		this.host = host;
		this.userName = userName;
		this.password = password;
		this.bypassLocalAddresses = bypassLocalAddresses;
	}

	public static @NotNull ProxySettings of(@NotNull Type type, @Nullable Text host, @Nullable Text userName,
			@Nullable Password password, boolean bypassLocalAddresses) {
		return new ProxySettings(Objects.requireNonNull(type), host == null ? null : host.toString(),
				userName == null ? null : userName.toString(), password, bypassLocalAddresses);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ProxySettings other && type == other.type && Objects.equals(host, other.host)
				&& Objects.equals(userName, other.userName) && Objects.equals(password, other.password)
				&& bypassLocalAddresses == other.bypassLocalAddresses;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, host, userName, password, bypassLocalAddresses);
	}

	@Override
	public String toString() {
		return "ProxySettings[" + type + ", host=" + host + ", user=" + userName + ", bypassLocal=" + bypassLocalAddresses + "]";
	}
}
