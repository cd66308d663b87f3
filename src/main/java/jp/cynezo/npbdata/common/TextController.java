/*
 * Static helpers that read or write a whole text file by path and print the stack trace of any
 * IOException. readFile puts a newline after each line, so a non-empty result always ends in one,
 * and a missing file yields an empty string. writeFile replaces the file's contents.
 */
package jp.cynezo.npbdata.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TextController {
    public TextController() {
    }

    public static String readFile(String file) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine drops each line's terminator, so "\r\n" endings also come back as
                    // "\n".
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    public static void writeFile(String file, String text) {
        File outFile = new File(file);
        // mkdir creates only the direct parent directory, not missing directories above it.
        outFile.getParentFile().mkdir();
        try (FileWriter outFileWriter = new FileWriter(outFile)) {
            outFileWriter.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
