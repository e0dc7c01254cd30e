/*
 * Checked exception carrying only a message, declared by StudentDao's delete and update.
 */
package dao;

public class StudentNotFoundException extends Exception {

  public StudentNotFoundException(String msg) {
    super(msg);
   }
}
