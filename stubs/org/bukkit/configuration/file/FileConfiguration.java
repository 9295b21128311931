// Stand-in for the Bukkit API's FileConfiguration: top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();
	private final File file;

	public FileConfiguration(File file) {
		this.file = file;
		if(file.exists()){
			try(Reader reader = new FileReader(file)){
				values.putAll(new Yaml().load(reader));
			}catch(IOException e){
				throw new RuntimeException(e);
			}
		}
	}

	public double getDouble(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/**
	 * A dotted path stays one key here, whereas Bukkit nests it.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)){
			new Yaml().dump(values, writer);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
